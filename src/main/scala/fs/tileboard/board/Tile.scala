package fs.tileboard.board

/**
 * Elements are Option[T], matching onLayer, so an empty layer can be yielded as None; subclasses
 * supply the iterator. Because depth is an abstract val, it reads as 0 until the subclass
 * constructor sets it, so initializers here must not rely on it.
 */
abstract class Tile[T] extends Iterable[Option[T]] {
  /**
   * Attempt to place an object in the given layer, returning `true` on success.
   *
   * This operation may fail and return `false` if:
   *  - The given layer is already occupied;
   *  - The given layer is invalid.
   *
   * @param obj the obj to place into the given layer
   * @param layer the layer to place the object into
   * @return true if the operation succeeded
   */
  def place(obj: T, layer: Int): Boolean

  /**
   * Attempt to remove the object from the given layer, returning `true` on success.
   *
   * This operation may fail and return `false` if:
   * - The given layer is already empty;
   * - The given layer is invalid.
   *
   * @param layer the layer to clear out
   * @return true if the operation succeeded
   */
  def remove(layer: Int): Boolean

  /**
   * Returns if the given layer is occupied by an object.
   *
   * @param layer the layer to check
   * @return if the given layer is occupied
   */
  def layerOccupied(layer: Int): Boolean

  /**
   * Returns the item in the given layer, or `None` if it is either empty
   * or invalid; check if the layer is occupied by using `layerOccupied`.
   *
   * @param layer the layer to look at
   * @return an `Option` containing the item, if any
   */
  def onLayer(layer: Int): Option[T]

  /**
   * The number of layers this tile supports.
   */
  val depth: Int
}
