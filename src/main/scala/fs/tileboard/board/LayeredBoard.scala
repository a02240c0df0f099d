/*
 * Keeps objects in a grid of layered tiles, stored row by row as board(y)(x), with at most one
 * object per layer. Every placement, removal and lookup first fetches the tile through tileAt,
 * which yields None off the grid, and then acts on the layer named by z.
 */
package fs.tileboard.board

import Board._

/**
 * A board with multiple layers. Each tile has a layer, and can have one object per layer.
 * Collisions, object-tile relations, etc. are ignored.
 */
class LayeredBoard[T](
  w: Int,
  h: Int,
  d: Int
  ) extends Board[T](w, h, d) {
  def this(d: (Int, Int, Int)) = this(d._1, d._2, d._3)

  assert(width > 0 && height > 0 && depth > 0, "Board dimensions must be > 0")

  protected val board = Array.fill(height, width)(new LayeredTile[T](depth))

  override def subregion(from: C, to: C): IndexedSeq[C] = 
    if(onSameLayer(from, to))
      // Rows run from from's y to to's y, and within each row x runs in either direction, so
      // (2,0,1) to (0,1,1) yields (2,0,1), (1,0,1), (0,0,1), (2,1,1), (1,1,1), (0,1,1).
      for(y <- from._2 to to._2 by (if(to._2 > from._2) 1 else -1);
      x <- from._1 to to._1 by (if(to._1 > from._1) 1 else -1))
        yield (x, y, from._3)
    else IndexedSeq()

  private def onSameLayer(a: C, b: C): Boolean = a._3 == b._3 && inBounds(a) && inBounds(b)
  
  protected def tileAt(coord: C): Option[Tile[T]] = tileAt(coord._1, coord._2)
  /**
   * Passing layer 0 limits the bounds check to x and y.
   */
  protected def tileAt(x: Int, y: Int): Option[Tile[T]] = if(inBounds(x, y, 0)) Some(board(y)(x)) else None

  override def canBePlacedAt(obj: T, coord: C) = !isOccupiedAt(coord)

  override protected def spawn_(obj: T, coord: C): Option[C] = tileAt(coord) match {
    case Some(x) =>
      x.place(obj, coord._3)
      Some(coord)
    case None => None
  }

  override def remove_(coord: C): Boolean = tileAt(coord) match {
    case Some(x) => x.remove(coord._3)
    case None => false
  }

  override def isOccupiedAt(at: C): Boolean = tileAt(at) match {
    case Some(x) => x.layerOccupied(at._3)
    case None => false
  }

  override def inBounds(x: Int, y: Int, z: Int): Boolean =
    (x >= 0 && y >= 0 && z >= 0 && x < width && y < height && z < depth)

  override protected def objectAt_(x: Int, y: Int, z: Int): Option[T] = tileAt(x, y) match {
    case Some(tile) => tile.onLayer(z)
    case _ => None
  }
}
