/*
 * Tests the ObjectTracker mix-in, which lets callers find and move objects by value instead of by
 * position, and checks that failed or untracked moves leave the board unchanged.
 */
package fs.tileboard.board

import org.junit.Assert._
import org.junit.Test

class ObjectTrackerTest {
  @Test def trackObjects(): Unit = {
    val b = new LayeredBoard[String](3, 3, 1) with ObjectTracker[String]
    b.spawn("a", (0, 0, 0))
    b.spawn("b", (2, 2, 0))
    assertEquals(Some((0, 0, 0)), b.positionOf("a"))
    assertEquals(Some((1, 0, 0)), b.move("a", (1, 0, 0)))
    assertEquals(Some((1, 1, 0)), b.moveBy("a", Up))
    assertEquals(Some((1, 1, 0)), b.positionOf("a"))
    // (2,2,0) holds "b", so the move fails and "a" keeps its tracked position.
    assertEquals(None, b.move("a", (2, 2, 0)))
    assertEquals(Some((1, 1, 0)), b.positionOf("a"))
    assertEquals(Some("b"), b.objectAt((2, 2, 0)))
    assertTrue(b.remove((1, 1, 0)))
    // The removal also drops "a" from tracking; a second removal of the now empty cell returns
    // false.
    assertEquals(None, b.positionOf("a"))
    assertFalse(b.remove((1, 1, 0)))
  }

  @Test def untrackedObjectDoesNotMove(): Unit = {
    val b = new LayeredBoard[String](3, 3, 1) with ObjectTracker[String]
    b.spawn("b", (0, 0, 0))
    assertEquals(None, b.move("c", (1, 0, 0)))
    assertEquals(None, b.moveBy("c", Right))
    assertEquals(Some("b"), b.objectAt((0, 0, 0)))
    assertFalse(b.isOccupiedAt((1, 0, 0)))
  }
}
