/*
 * Scripted demo: a 4 x 3 two-layer collision board with object tracking gets floor on layer 0 and
 * a wall and a walker on layer 1, and each call is printed beside its result. The walker's second
 * step right hits the wall at (2,0,1), and the walker reaches that cell only after the wall is
 * removed.
 */
package fs.tileboard.example

import fs.tileboard.board._

/**
 * A 4 x 3 board with two layers: a floor on layer 0, a wall and a walker on layer 1.
 */
object Example {
  class Piece(val name: String, val collisionGroup: Int) extends CollisionGroupable {
    override def toString = name
  }

  val Floor = 0
  val Wall = 1
  val Walker = 2

  def show(call: String, result: Any): Unit = println(f"$call%-28s -> $result")

  def main(args: Array[String]): Unit = {
    // Walls and walkers block each other and their own kind; no set lists the floor, so pieces on
    // layer 1 can sit above it.
    val groups = Set(Floor -> Set[Int](), Wall -> Set(Wall, Walker), Walker -> Set(Wall, Walker))
    val board = new CollisionBoard[Piece](4, 3, 2, groups) with ObjectTracker[Piece]
    val wall = new Piece("wall", Wall)
    val walker = new Piece("walker", Walker)

    board.fill(() => new Piece("floor", Floor), 0)
    // Counts the occupied cells on layer 0: 4 x 3 gives 12.
    show("fill(floor, layer 0)", board.boardCoordinates(0).count(board.isOccupiedAt(_)) + " cells")
    show("trySpawn(wall, (2,0,1))", board.trySpawn(wall, (2, 0, 1)))
    show("trySpawn(walker, (0,0,1))", board.trySpawn(walker, (0, 0, 1)))
    show("moveBy(walker, Right)", board.moveBy(walker, Right))
    show("moveBy(walker, Right)", board.moveBy(walker, Right))
    show("moveBy(walker, Up)", board.moveBy(walker, Up))
    show("positionOf(walker)", board.positionOf(walker))
    show("objectAt((1,1,1))", board.objectAt((1, 1, 1)))
    show("remove((2,0,1))", board.remove((2, 0, 1)))
    show("positionOf(wall)", board.positionOf(wall))
    show("moveBy(walker, Down)", board.moveBy(walker, Down))
    show("moveBy(walker, Right)", board.moveBy(walker, Right))
    show("positionOf(walker)", board.positionOf(walker))
  }
}
