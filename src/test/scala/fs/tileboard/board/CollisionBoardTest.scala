/*
 * Tests that collision groups decide placement and movement. A piece is refused where a piece of a
 * group it collides with shares the tile, even on another layer. A group with no entry collides
 * with nothing, and a moving piece never blocks itself.
 */
package fs.tileboard.board

import org.junit.Assert._
import org.junit.Test

class CollisionBoardTest {
  class Piece(val collisionGroup: Int) extends CollisionGroupable

  val Floor = 0
  val Wall = 1
  val Walker = 2
  val Ghost = 3

  @Test def collisionGroupsDecidePlacement(): Unit = {
    val b = new CollisionBoard[Piece]((3, 1, 2), Set(Floor -> Set[Int](), Wall -> Set(Walker), Walker -> Set(Wall)))
    b.fill(() => new Piece(Floor), 0)
    val wall = new Piece(Wall)
    assertEquals(Some((1, 0, 1)), b.trySpawn(wall, (1, 0, 1)))
    val walker = new Piece(Walker)
    assertTrue(b.canBePlacedAt(walker, (0, 0, 1)))
    assertFalse(b.canBePlacedAt(walker, (1, 0, 0)))
    assertEquals(Some((0, 0, 1)), b.trySpawn(walker, (0, 0, 1)))
    // The wall at (1,0,1) blocks the walker, so the move fails and the walker stays put.
    assertEquals(None, b.moveBy((0, 0, 1), Right))
    assertEquals(Some(walker), b.objectAt((0, 0, 1)))
    b.remove((1, 0, 0))
    assertEquals(None, b.trySpawn(new Piece(Walker), (1, 0, 0)))
    // Ghost has no entry in the group set, so it goes in under the wall, where a walker could not.
    assertEquals(Some((1, 0, 0)), b.trySpawn(new Piece(Ghost), (1, 0, 0)))
    assertEquals(Some((2, 0, 1)), b.move((0, 0, 1), (2, 0, 1)))
  }

  @Test def movingObjectDoesNotCollideWithItself(): Unit = {
    val b = new CollisionBoard[Piece]((2, 1, 2), Set(Walker -> Set(Walker)))
    val walker = new Piece(Walker)
    b.spawn(walker, (0, 0, 1))
    assertEquals(Some((0, 0, 0)), b.moveBy((0, 0, 1), Descent))
    assertEquals(Some(walker), b.objectAt((0, 0, 0)))
    b.spawn(new Piece(Walker), (1, 0, 1))
    assertEquals(None, b.moveBy((0, 0, 0), Right))
  }
}
