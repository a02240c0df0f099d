/*
 * Tests the plain layered board: construction and its dimension check, coordinate walks, placement
 * with and without overwriting, removal, layer filling, cloning and moving. Each test starts from
 * the same 3 x 2 two-layer board holding "a" and "b" on layer 0. Most calls return the target
 * position as Some, or None on refusal.
 */
package fs.tileboard.board

import org.junit.Assert._
import org.junit.Test

class LayeredBoardTest {
  /** 3 x 2 with two layers; "a" at (0,0,0), "b" at (1,0,0). */
  def board(): LayeredBoard[String] = {
    val b = new LayeredBoard[String](3, 2, 2)
    b.spawn("a", (0, 0, 0))
    b.spawn("b", (1, 0, 0))
    b
  }

  @Test def makeBoard(): Unit = {
    assertEquals((3, 2, 2), new LayeredBoard[String]((3, 2, 2)).dimensions)
    val e = try { new LayeredBoard[String](3, 0, 2); null } catch { case e: AssertionError => e }
    // Scala's assert puts "assertion failed: " in front of its message.
    assertEquals("assertion failed: Board dimensions must be > 0", e.getMessage)
  }

  @Test def walkCoordinates(): Unit = {
    val b = board()
    assertTrue(b.inBounds((0, 0, 0), (2, 1, 1)))
    assertFalse(b.inBounds((0, 0, 0), (0, 2, 0)))
    // Walks x first, then y, on a single layer.
    assertEquals(Seq((0, 0, 1), (1, 0, 1), (0, 1, 1), (1, 1, 1)), b.subregion((0, 0, 1), (1, 1, 1)))
    // Reversed corners walk the region backwards.
    assertEquals(Seq((2, 1, 0), (1, 1, 0), (2, 0, 0), (1, 0, 0)), b.subregion((2, 1, 0), (1, 0, 0)))
    // Corners on different layers, or a corner out of bounds, yield an empty walk.
    assertEquals(Seq(), b.subregion((0, 0, 0), (1, 1, 1)))
    assertEquals(Seq(), b.subregion((0, 0, 0), (3, 1, 0)))
    assertEquals(b.subregion((0, 0, 1), (2, 1, 1)), b.boardCoordinates(1))
  }

  @Test def placeAndLookUp(): Unit = {
    val b = board()
    // trySpawn refuses an occupied cell and an out-of-bounds one; spawn below overwrites an
    // occupied cell but refuses null and a layer past the depth.
    assertEquals(None, b.trySpawn("c", (0, 0, 0)))
    assertEquals(None, b.trySpawn("c", (3, 0, 0)))
    assertEquals(Some((0, 0, 1)), b.trySpawn("c", (0, 0, 1)))
    assertEquals(Some((0, 0, 0)), b.spawn("d", (0, 0, 0)))
    assertEquals(None, b.spawn(null, (2, 0, 0)))
    assertEquals(None, b.spawn("e", (0, 0, 2)))
    assertEquals(Some("d"), b.objectAt((0, 0, 0)))
    assertEquals(Some("c"), b.objectAt(0, 0, 1))
    assertEquals(None, b.objectAt(-1, 0, 0))
    assertTrue(b.isOccupiedAt((0, 0, 1)))
    assertFalse(b.isOccupiedAt((2, 0, 0)))
  }

  @Test def remove(): Unit = {
    val b = board()
    assertTrue(b.remove((0, 0, 0)))
    assertEquals(None, b.objectAt((0, 0, 0)))
    assertFalse(b.isOccupiedAt((0, 0, 0)))
  }

  @Test def fillLayer(): Unit = {
    var made = 0
    val b = board()
    // The generator runs for all six cells, occupied ones too, so "f1" and "f2" are made and
    // dropped while "a" and "b" stay.
    b.fill(() => { made += 1; "f" + made }, 0)
    assertEquals(6, made)
    assertEquals(Seq("a", "b", "f3", "f4", "f5", "f6"), b.boardCoordinates(0).flatMap(b.objectAt(_)))
    b.fillByCopy("x", 0)
    assertEquals(Some("a"), b.objectAt((0, 0, 0)))
    // The forced variants overwrite occupied cells.
    b.fillByCopyForced("x", 0)
    assertEquals(Seq.fill(6)("x"), b.boardCoordinates(0).flatMap(b.objectAt(_)))
    b.fillForced(() => "y", 1)
    assertEquals(Seq.fill(6)("y"), b.boardCoordinates(1).flatMap(b.objectAt(_)))
  }

  @Test def cloneObjects(): Unit = {
    val b = board()
    // clone refuses an occupied target; cloneForced overwrites it, and an empty source gives None.
    assertEquals(None, b.clone((0, 0, 0), (1, 0, 0)))
    assertEquals(Some((2, 0, 0)), b.clone((0, 0, 0), (2, 0, 0)))
    assertEquals(Some((1, 0, 0)), b.cloneForced((0, 0, 0), (1, 0, 0)))
    assertEquals(Seq("a", "a", "a"), b.subregion((0, 0, 0), (2, 0, 0)).flatMap(b.objectAt(_)))
    assertEquals(None, b.cloneForced((2, 1, 0), (2, 1, 1)))
  }

  @Test def move(): Unit = {
    val b = board()
    assertFalse(b.isTransferable((0, 0, 0), (1, 0, 0)))
    assertEquals(None, b.move((0, 0, 0), (1, 0, 0)))
    // Left from x = 0 leaves the board, and (2,0,0) is empty, so neither call moves anything.
    assertEquals(None, b.moveBy((0, 0, 0), Left))
    assertEquals(None, b.move((2, 0, 0), (2, 1, 0)))
    assertEquals(Seq(Some("a"), Some("b"), None), b.subregion((0, 0, 0), (2, 0, 0)).map(b.objectAt(_)))
    assertTrue(b.isTransferable((0, 0, 0), (0, 1, 0)))
    assertEquals(Some((0, 1, 0)), b.move((0, 0, 0), (0, 1, 0)))
    // Ascent raises the layer by one.
    assertEquals(Some((0, 1, 1)), b.moveBy((0, 1, 0), Ascent))
    assertEquals(None, b.objectAt((0, 1, 0)))
    assertEquals(Some("a"), b.objectAt((0, 1, 1)))
  }

  @Test def moveForced(): Unit = {
    val b = board()
    // Forcing ignores occupancy, not bounds: y = 2 is off the board, so "b" stays where it is.
    assertEquals(None, b.moveForced((1, 0, 0), (1, 2, 0)))
    assertEquals(Some("b"), b.objectAt((1, 0, 0)))
    assertEquals(Some((0, 0, 0)), b.moveByForced((1, 0, 0), Left))
    assertEquals(Some("b"), b.objectAt((0, 0, 0)))
    assertFalse(b.isOccupiedAt((1, 0, 0)))
  }
}
