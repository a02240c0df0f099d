package fs.tileboard.board

import scala.collection.mutable.{Map => MMap}

import Board._

/**
 * Trait that can be mixed in to any Board to track the location of objects on the Board.
 */
trait ObjectTracker[T] extends Board[T] {
  /**
   * Keyed by object, so one object has at most one recorded position; spawning it again overwrites
   * the earlier coordinate.
   */
  private val positions = MMap[T, C]()

  /**
   * Returns the position of an object, or None if the object is not on the Board.
   */
  def positionOf(obj: T): Option[C] = positions.get(obj)

  /**
   * Attempts to remove an object from the Board. The object's previously occupied space
   * is considered unoccupied after this operation.
   * 
   * @param coord The coordinate of the object to remove
   * @return True if successful.
   */
  abstract override def remove(coord: C): Boolean = objectAt(coord) match {
    case Some(x) =>
      // Returns true and drops the entry whenever an object was at coord, whatever super.remove
      // returns.
      super.remove(coord)
      positions.remove(x)
      true
    case None => false
  }

  /**
   * Attempts to place an object on the Board.
   *
   * @param obj The object to place
   * @param coord The coordinate where the object will be placed
   * @return Some(c) on success, where c is the coordinate the object was placed at,
   * None on failure.
   */
  abstract override protected def spawn_(obj: T, coord: C): Option[C] =
    super.spawn_(obj, coord) match {
      case Some(x) =>
        // Recorded only after the underlying spawn succeeds, so failed placements leave positions
        // unchanged.
        positions += obj -> coord
        Some(coord)
      case None => None
    }
  
  /**
   * Attempts to move an object to another location on the Board. On success, the object's
   * previous position is unoccupied while the new position is occupied.
   * 
   * @param obj The object to move
   * @param coord The coordinate where the object will be placed
   * @return The result of the board's move, or None if the object is not on the Board.
   */
  def move(obj: T, coord: C): Option[C] = positionOf(obj) match {
    // Uses the tracked coordinate as the source; an untracked object yields None without touching
    // the board.
    case Some(x) => super.move(x, coord)
    case None => None
  }

  /**
   * Attempts to move an object by the given units.
   * 
   * @param obj The object to move
   * @param by The number of units to move the object by
   * @return The result of the board's moveBy, or None if the object is not on the Board.
   */
  def moveBy(obj: T, by: C): Option[C] = positionOf(obj) match {
    case Some(x) => super.moveBy(x, by)
    case None => None
  }
}
