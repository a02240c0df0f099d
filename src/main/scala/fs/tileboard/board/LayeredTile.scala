package fs.tileboard.board

import scala.collection.mutable.MutableList

/**
 * A tile with multiple layers, each capable of holding one object of type T.
 * 
 * @param layerCount The number of layers
 */
class LayeredTile[T](layerCount: Int) extends Tile[T] {
  val l = MutableList.fill[Option[T]](layerCount)(None)

  override val depth = l.size

  override def iterator = l.iterator

  override def place(obj: T, layer: Int): Boolean = {
    // A layer at or past depth fails with IllegalArgumentException; placing on an occupied layer
    // replaces its object without error.
    require(layer < l.size)
    l(layer) = Some(obj)
    true
  }

  override def remove(layer: Int): Boolean = {
    // Returns true even when the layer was already empty.
    l(layer) = None
    true
  }

  override def layerOccupied(layer: Int): Boolean = l(layer) != None

  override def onLayer(layer: Int): Option[T] = l(layer)
}
