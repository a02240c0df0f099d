/*
 * Declares the integer collision group that collision checks compare.
 */
package fs.tileboard.board

trait CollisionGroupable {
  val collisionGroup: Int
}
