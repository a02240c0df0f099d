/*
 * Defines an abstract three-dimensional grid that holds values of T, with subclasses supplying the
 * bounds check, lookup, placement rule, spawning and removal. Public methods check inputs such as
 * bounds and null before calling the protected underscore hooks. Plain variants consult
 * canBePlacedAt, while Forced variants call spawn directly. A move copies the object to the target
 * and removes it from the source only when that copy succeeds.
 */
package fs.tileboard.board

abstract class Board[T](val width: Int, val height: Int, val depth: Int) {
  import Board._

  def this(d: (Int, Int, Int)) {
    this(d._1 , d._2, d._3)
  }

  val dimensions: (Int, Int, Int) = (width, height, depth)
  /**
   * Corners sit on layer 0, and boardCoordinates shifts them by (0,0,layer), so width 3, height 2
   * and layer 1 give the region (0,0,1) to (2,1,1).
   */
  val upperRightCorner: (Int, Int, Int) = (width - 1, height - 1, 0)
  val lowerRightCorner: (Int, Int, Int) = (width - 1, 0, 0)
  val upperLeftCorner: (Int, Int, Int) = (0, height - 1, 0)
  val lowerLeftCorner: (Int, Int, Int) = (0, 0, 0)

  /**
   * Adds component by component, so (2,3,0) + (1,0,0) gives (3,3,0); the corner shifts and moveBy
   * rely on it.
   */
  implicit class Tuple3Add(a: (Int, Int, Int)) {
    def +(b: (Int, Int, Int)): (Int, Int, Int) = (a._1 + b._1, a._2 + b._2, a._3 + b._3)
  }

  def subregion(from: C, to: C): IndexedSeq[C]

  def boardCoordinates(layer: Int): IndexedSeq[C] = subregion(lowerLeftCorner + (0, 0, layer), upperRightCorner + (0, 0, layer))

  /**
   * True only when every given coordinate is in bounds, and true when none are given.
   */
  def inBounds(c: C*): Boolean = c forall { case (x, y, z) => inBounds(x, y, z) }
  def inBounds(x: Int, y: Int, z: Int): Boolean

  def objectAt(c: C): Option[T] = objectAt(c._1, c._2, c._3)
  final def objectAt(x: Int, y: Int, z: Int): Option[T] =
    if (inBounds(x, y, z))
      objectAt_(x, y, z)
    else
      None

  protected def objectAt_(x: Int, y: Int, z: Int): Option[T]

  def canBePlacedAt(obj: T, at: C): Boolean

  def isOccupiedAt(at: C): Boolean

  /**
   * Returns None for a null object or an out-of-bounds coordinate without calling spawn_, and does
   * not check canBePlacedAt.
   */
  final def spawn(obj: T, coord: C): Option[C] =
    if (obj != null && inBounds(coord))
      spawn_(obj, coord)
    else
      None

  protected def spawn_(obj: T, coord: C): Option[C]

  def remove(coord: C): Boolean = remove_(coord)

  protected def remove_(coord: C): Boolean

  def isTransferable(from: C, to: C): Boolean =
    if (!inBounds(from, to) || !isOccupiedAt(from))
      false
    else objectAt(from) match {
      case Some(x) => canBePlacedAt(x, to)
      case None => false
    }

  def trySpawn(obj: T, coord: C): Option[C] =
    if(!(inBounds(coord) && canBePlacedAt(obj, coord)))
      None
    else
      spawn(obj, coord)

  /**
   * Offers the same obj instance to every cell of the layer and silently skips any cell that
   * canBePlacedAt rejects.
   */
  def fillByCopy(obj: T, layer: Int): Unit = boardCoordinates(layer) foreach (trySpawn(obj, _))

  def fill(objectFactory: () => T, layer: Int): Unit = boardCoordinates(layer) foreach ((c: C) => trySpawn(objectFactory(), c))

  def fillByCopyForced(obj: T, layer: Int): Unit = boardCoordinates(layer) foreach (spawn(obj, _))

  def fillForced(objectFactory: () => T, layer: Int): Unit = boardCoordinates(layer) foreach ((c: C) => spawn(objectFactory(), c))

  def clone(from: C, to: C): Option[C] =
    objectAt(from) match {
      case Some(x) => trySpawn(x, to)
      case _ => None
    }

  def cloneForced(from: C, to: C): Option[C] =
    objectAt(from) match {
      case Some(x) => spawn(x, to)
      case _ => None
    }

  def move(from: C, to: C): Option[C] =
    if (isTransferable(from, to))
      moveForced(from, to)
    else
      None

  /**
   * Calls remove_ on the source only after cloneForced returns Some, and ignores its result.
   */
  def moveForced(from: C, to: C): Option[C] =
    cloneForced(from, to) match {
      case Some(x) => remove_(from); Some(x)
      case _ => None
    }

  def moveBy(from: C, by: C): Option[C] = move(from, from + by)

  def moveByForced(from: C, by: C): Option[C] = moveForced(from, from + by)

}

object Board {
  type B = (Int, Int)
  type C = (Int, Int, Int)

  /**
   * Lets a two-dimensional pair stand for a coordinate on layer 0.
   */
  implicit def tuple2asTuple3(b: B): C = (b._1, b._2, 0)
}

// common directions
object Zero extends Board.C(0, 0,  0)
object Right extends Board.C(1,  0,  0)
object Left extends Board.C(-1,  0,  0)
object Down extends Board.C( 0, -1,  0)
object Up extends Board.C( 0,  1,  0)
object Descent extends Board.C( 0,  0, -1)
object Ascent extends Board.C( 0,  0,  1)
