/*
 * Tests the layer slots of a single tile: placing, checking, listing and removing by layer index,
 * and that an index equal to the depth throws.
 */
package fs.tileboard.board

import org.junit.Assert._
import org.junit.Test

class LayeredTileTest {
  @Test def placeAndRemoveOnLayers(): Unit = {
    val t = new LayeredTile[String](2)
    assertEquals(2, t.depth)
    assertTrue(t.place("a", 1))
    assertTrue(t.layerOccupied(1))
    assertFalse(t.layerOccupied(0))
    assertEquals(Some("a"), t.onLayer(1))
    // toList gives one Option per layer, lowest layer first.
    assertEquals(List(None, Some("a")), t.toList)
    assertTrue(t.remove(1))
    assertEquals(None, t.onLayer(1))
  }

  @Test(expected = classOf[IllegalArgumentException])
  def placePastDepth(): Unit = new LayeredTile[String](2).place("a", 2)
}
