package fs.tileboard.board

import Board._

/**
 * A board that uses collision groups to determine whether two objects can occupy the same
 * space.
 *
 * @param w The width (x-size) of this board
 * @param h The height (y-size) of this board
 * @param d The depth (# of layers) of this board
 * @param colGroups The collision groups - (a, b) where a is some group and b is the set of
 * collision groups which a collides with
 */
class CollisionBoard[T <: CollisionGroupable](
  w: Int,
  h: Int,
  d: Int,
  colGroups: Set[(Int, Set[Int])]
  ) extends LayeredBoard[T](w, h, d) {

  def this(d: (Int, Int, Int), colGroups: Set[(Int, Set[Int])]) = this(d._1, d._2, d._3, colGroups)

  val collisions = colGroups.toMap
  override protected val board = Array.fill(height, width)(new LayeredTile[T](depth))

  private def hasCollisionGroup(a: T): Boolean = collisions.contains(a.collisionGroup)
  /**
   * Throws if a's group is not a key in collisions; collidesAt checks hasCollisionGroup first so
   * this lookup never sees a missing group.
   */
  private def collidesWith(a: T, b: T): Boolean = collisions(a.collisionGroup).contains(b.collisionGroup)
  private def collidesAt(a: T, coord: C, from: Option[C] = None): Boolean = {
    hasCollisionGroup(a) && (tileAt(coord) match {
      // Every layer of the tile is checked, not only the target layer, so any object there in a
      // group a collides with blocks placement; only the coordinate a moves from is skipped.
      case Some(tile) => tile.zipWithIndex.exists(x =>
        x match {
          case (Some(other), z) => !from.contains((coord._1, coord._2, z)) && collidesWith(a, other)
          case _ => false
        })
      case _ => false
    })
  }

  override def canBePlacedAt(obj: T, coord: C) = !isOccupiedAt(coord) && !collidesAt(obj, coord)

  /**
   * As canBePlacedAt for the object at from, which does not collide with itself on the layer it
   * leaves when it moves to another layer of the same tile.
   */
  override def isTransferable(from: C, to: C) =
    inBounds(from, to) && !isOccupiedAt(to) && objectAt(from).exists(!collidesAt(_, to, Some(from)))
}
