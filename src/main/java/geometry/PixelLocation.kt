/*
 * Keeps a mutable integer pixel position and offers distance, interpolation and offset helpers on
 * it, plus companion functions that build new positions. The member methods translate, setCoords,
 * setFromPoint, copyFrom and translateBy change the receiver in place. The companion functions,
 * and interpolateTo and toPoint, return fresh objects and leave their inputs as they were. Matrix
 * results are truncated to Int.
 */
package geometry

import android.graphics.Matrix
import android.graphics.Point
import kotlin.math.abs
import kotlin.math.sqrt

class PixelLocation(var x: Int, var y: Int) {

    /**
     * Delegates to the no-argument constructor, which starts at (0, 0), then overwrites both
     * coordinates from the point.
     */
    constructor(point: Point) : this() {
        this.setFromPoint(point)
    }

    constructor() : this(0, 0) {

    }

    fun distanceTo(loc: PixelLocation): Float {
        return sqrt(((x - loc.x) * (x - loc.x) + (y - loc.y) * (y - loc.y)).toDouble()).toFloat()
    }

    /**
     * Moves distance pixels from this toward loc, for example from (0,0) toward (6,8) with
     * distance 5: d=10, so the result is (3,4); fractions are truncated.
     */
    fun interpolateTo(loc: PixelLocation, distance: Float): PixelLocation {
        val d = this.distanceTo(loc)
        val offX = x - distance * (x - loc.x) / d
        val offY = y - distance * (y - loc.y) / d
        return PixelLocation(offX.toInt(), offY.toInt())
    }

    /**
     * Returns this after changing it, so calls can be chained.
     */
    fun translate(i: Int, j: Int): PixelLocation {
        x += i
        y += j

        return this
    }

    fun setCoords(x: Int, y: Int) {
        this.x = x
        this.y = y
    }

    fun setFromPoint(p: Point) {
        x = p.x
        y = p.y
    }

    fun copyFrom(l: PixelLocation) {
        x = l.x
        y = l.y
    }

    /**
     * Returns the smaller of the absolute x and y gaps, for example 3 for (0,0) and (3,7).
     */
    fun minAxisDistance(l: PixelLocation): Int {
        val xDist = abs(x - l.x)
        val yDist = abs(y - l.y)
        return if (xDist < yDist) {
            xDist
        } else yDist
    }

    fun translateBy(off: PixelLocation): PixelLocation {
        return this.translate(off.x, off.y)
    }

    fun toPoint(): Point {
        return Point(x, y)
    }

    override fun toString(): String {
        return "($x, $y)"
    }

    companion object Factory {
        /**
         * Applies only the first two rows of the 3x3 matrix values, so any perspective row is
         * ignored.
         */
        fun transform(point: Point, mat: Matrix): PixelLocation {
            val arr = FloatArray(9)
            mat.getValues(arr)
            val `val` = point.x * arr[0] + point.y * arr[1] + arr[2]
            val `val2` = point.x * arr[3] + point.y * arr[4] + arr[5]
            return PixelLocation(`val`.toInt(), `val2`.toInt())
        }

        fun inverseTransform(p: Point, mat: Matrix): PixelLocation {
            val mat2 = Matrix()
            mat.invert(mat2)
            return PixelLocation.transform(p, mat2)
        }

        /**
         * Integer division truncates toward zero, so the midpoint of (1,0) and (2,0) is (1,0).
         */
        fun midpoint(loc1: PixelLocation, loc2: PixelLocation): PixelLocation {
            return PixelLocation((loc1.x + loc2.x) / 2, (loc1.y + loc2.y) / 2)
        }

        fun offset(loc: PixelLocation, xOff: Int, yOff: Int): PixelLocation {
            return PixelLocation(loc.x + xOff, loc.y + yOff)
        }

        fun offsetNegative(loc: PixelLocation, xOff: Int, yOff: Int): PixelLocation {
            return PixelLocation(loc.x - xOff, loc.y - yOff)
        }

        /**
         * Returns loc2 minus loc1.
         */
        fun deltaBetween(loc1: PixelLocation, loc2: PixelLocation): PixelLocation {
            return PixelLocation(loc2.x - loc1.x, loc2.y - loc1.y)
        }
    }
}
