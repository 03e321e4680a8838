/*
 * Animates falling rain and snow particles for a short-term weather view. A factory picks the rain
 * or snow class, and each particle moves along a path from just above the top edge down to endY.
 * Callers run initPosition first, then call move and draw once per frame. draw does nothing until
 * a random start delay has passed, and move only advances once draw has marked the particle
 * started. When a particle reaches the end of its path, draw calls initPosition again, so the same
 * object is reused with a new position, delay, size and alpha.
 */
package com.zallarel.weather.weather.shortterm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure

import com.zallarel.components.compatible.DensityUtil
import com.zallarel.weather.R

import kotlin.random.Random

/**
 * 短临天气粒子生成
 */
interface ShortTermParticle {

    fun draw(canvas: Canvas?)

    fun move()

    fun initPosition()

    enum class ParticleType {
        //下雨
        RAIN,

        //下雪
        SNOW
    }

    /**
     * 粒子级别，最慢，中等，最快
     *
     */
    enum class ParticleLeve {
        //最慢的
        MIN,

        //中间
        MID,

        //最快的
        MAX
    }

    //简单工厂，根据类型生产不同的粒子
    companion object Factory {
        /**
         * invoke lets callers write ShortTermParticle(type, context, ...) as if calling a
         * constructor. It does not call initPosition, so the returned particle keeps its field
         * defaults until the caller does.
         */
        operator fun invoke(
            type: ParticleType,
            context: Context,
            rangeXStart: Float,
            rangeXEnd: Float,
            endY: Float,
            particleLeve: ParticleLeve
        ): ShortTermParticle {
            return when (type) {
                ParticleType.RAIN -> RainParticle(context, rangeXStart, rangeXEnd, endY, particleLeve)
                ParticleType.SNOW -> SnowParticle(context, rangeXStart, rangeXEnd, endY, particleLeve)
            }
        }
    }

    class RainParticle(
        private val context: Context,
        //绘制的横向坐标起点
        private val rangeXStart: Float,
        //绘制的横向坐标终点
        private val rangeXEnd: Float,
        //绘制的竖向坐标终点
        private val endY: Float,
        //粒子级别，最慢，中等，最快
        private val particleLeve: ParticleLeve
    ) : ShortTermParticle {

        /**
         * move checks this flag, so distance only builds up between the first draw after the delay
         * and the reset at the end of the path.
         */
        private var isStarted: Boolean = false
        //开始绘制的纵向距离
        private var startY = -35F
        //开始绘制的横向坐标
        private var startX = 0F
        //画笔绘制的斜率间距，这个是画笔的倾斜率，表示雨滴的沿着Y轴距离越大，就越向float值的方向边缩
        private var slope: Float = 100F
        //速度
        private var speed = 0.9f
        //开始绘制的时间
        private var startAt = 0L
        //雨滴大小变换
        private var sizeScale = 1F
        //雨滴透明度
        private var startAlpha = 255
        //移动的距离
        private var currentDistance = 0F

        /**
         * 初始化雨滴的位置，速度，大小，透明度等
         *
         */
        override fun initPosition() {
            slope = DensityUtil.dip2px(context, 33f).toFloat()
            // Random.nextInt(from, until) throws if until is not greater than from, so the
            // truncated rangeXEnd must exceed rangeXStart. The end value itself is never chosen.
            startX = Random.nextInt(rangeXStart.toInt(), rangeXEnd.toInt()).toFloat() //起始位置动态变化
            currentDistance = 0f //距离初始为0
            var timeGap = 6000 //延迟间距
            // Each level sets both speed and the longest start delay: MIN gives 0.9 and 6000 ms,
            // MID gives 1.2 and 4000 ms, MAX gives 1.8 and 5000 ms.
            when (particleLeve) {
                ParticleLeve.MIN -> {
                    speed = 0.9f
                }
                ParticleLeve.MID -> {
                    speed = 1.2f
                    timeGap = 4000
                }
                ParticleLeve.MAX -> {
                    speed = 1.8f
                    timeGap = 5000
                }
            }
            // The start is delayed by 0 up to timeGap minus 1 milliseconds, so particles created
            // together enter the view at staggered times.
            startAt = System.currentTimeMillis() + Random.nextInt(0, timeGap)
            // nextInt(5, 10) gives 5 to 9, so the scale is 0.5 to 0.9 and never reaches full size.
            sizeScale = Random.nextInt(5, 10).toFloat() / 10f  //雨滴大小变换
            startAlpha = Random.nextInt(150, 255) //雨滴透明度
        }

        /**
         * 画雨滴
         *
         * @param canvas
         */
        override fun draw(canvas: Canvas?) {
            // Until startAt is reached, nothing is drawn and isStarted stays false, so move does
            // not advance the particle either.
            if (System.currentTimeMillis() - startAt < 0) {
                return
            }
            isStarted = true
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val rainPath = Path()
            rainPath.moveTo(startX, startY)
            // The path is one straight slanted line from (startX, -35) to (startX - slope, endY),
            // so the drop drifts left by slope as it falls.
            rainPath.lineTo(startX - slope, endY)
            val pathMeasure = PathMeasure(rainPath, false)
            // currentPro is the fraction of the path covered. Its length is sqrt(slope² + (endY +
            // 35)²), so it is always longer than the vertical fall.
            var currentPro = currentDistance / pathMeasure.length
            //检测是否超出
            val isOutPutPath = currentPro >= 1

            if (isOutPutPath) {
                currentPro = 1F
            }
            // The alpha fades linearly with progress. With startAlpha 200 it is 100 halfway down
            // and 0 at the end.
            paint.alpha = ((1 - currentPro) * startAlpha).toInt() //透明度渐变

            /*获取当前位置的坐标*/
            val pos = floatArrayOf(0f, 0f)
            // The point on the path becomes the bitmap's top-left corner, not its center.
            pathMeasure.getPosTan(pathMeasure.length * currentPro, pos, null)
            val icon =
                BitmapFactory.decodeResource(context.resources, R.mipmap.icon_short_rain2)

            // The icon is 15dp times sizeScale, so it ranges from 7.5 to 13.5 dp before truncating
            // to whole pixels.
            val iconWith = (DensityUtil.dip2px(context, 15f).toFloat() * sizeScale).toInt()
            val iconScale = Bitmap.createScaledBitmap(icon, iconWith, iconWith, true)
            canvas?.drawBitmap(iconScale, pos[0], pos[1], paint)
            //到达路径终点后重置
            if (isOutPutPath) {
                // The last frame is drawn at alpha 0 before the reset. Setting isStarted to false
                // stops move from advancing while the new random delay runs.
                initPosition()
                isStarted = false
            }
        }

        /**
         * 粒子开始移动
         *
         */
        override fun move() {
            if (isStarted)
                // Each call adds speed × endY / 180. For example, endY 900 at MID adds 1.2 × 5 = 6
                // px, so a path longer than 935 px needs more than 155 calls.
                currentDistance += speed * (endY / 180f)
        }
    }

    class SnowParticle(
        private val context: Context,
        //绘制的横向坐标起点
        private val rangeXStart: Float,
        //绘制的横向坐标终点
        private val rangeXEnd: Float,
        //绘制的竖向坐标终点
        private val endY: Float,
        //粒子级别，最慢，中等，最快
        private val particleLeve: ParticleLeve
    ) : ShortTermParticle {

        /**
         * Same start gating as the rain particle: move advances only after draw has passed the
         * delay.
         */
        private var isStarted: Boolean = false
        //开始绘制的纵向距离
        private var startY = -45F
        //开始绘制的横向坐标
        private var startX = 0F
        //画笔绘制的斜率间距，这个是画笔的倾斜率，表示雨滴的沿着Y轴距离越大，就越向float值的方向边缩
        private var slope: Float = 100F
        //速度
        private var speed = 0.9f
        //开始绘制的时间
        private var startAt = 0L
        //雪花大小变换
        private var sizeScale = 1F
        //雪花透明度
        private var startAlpha = 255
        //移动的距离
        private var currentDistance = 0F
        //是否使用第一种雪花图标
        private var isNormalSnow = true
        //S型路径是否先向左偏
        private var isLeft = false
        //旋转角度
        private var startDegree = 0

        /**
         * 初始化雪花的位置，速度，大小，透明度等
         *
         */
        override fun initPosition() {
            slope = DensityUtil.dip2px(context, 33f).toFloat()
            startX = Random.nextInt(rangeXStart.toInt(), rangeXEnd.toInt()).toFloat() //起始位置动态变化
            currentDistance = 0f //距离初始为0
            var timeGap = 6000 //延迟间距
            when (particleLeve) {
                ParticleLeve.MIN -> {
                    speed = 0.9f
                }
                ParticleLeve.MID -> {
                    speed = 1.2f
                    timeGap = 4000
                }
                ParticleLeve.MAX -> {
                    speed = 1.8f
                    timeGap = 5000
                }
            }
            startAt = System.currentTimeMillis() + Random.nextInt(0, timeGap)
            // nextInt(0, 100) > 50 holds for 51 to 99, so isLeft is true 49 times in 100.
            isLeft = Random.nextInt(0, 100) > 50
            sizeScale = Random.nextInt(5, 10).toFloat() / 10f  //雪花大小变换
            startAlpha = Random.nextInt(150, 255) //雪花透明度
            isNormalSnow = Random.nextInt(0, 100) > 50
            // The angle is chosen once per cycle and stays fixed during the fall; the flake is
            // tilted but not spun.
            startDegree = Random.nextInt(0, 360)
        }

        /**
         * 画雪花
         *
         * @param canvas
         */
        override fun draw(canvas: Canvas?) {
            if (System.currentTimeMillis() - startAt < 0) {
                return
            }
            isStarted = true
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            /*绘制path*/
            val path = Path()
            path.moveTo(startX, startY)
            // The path is a zigzag of three segments. It swings slope/2 to one side by a third of
            // endY, slope/2 to the other side by two thirds, and ends slope away on that second
            // side. When isLeft is true it swings left first and ends at startX + slope.
            if (isLeft) {
                path.lineTo(startX - slope / 2f, endY / 3f)
                path.lineTo(startX + slope / 2f, endY * 2 / 3f)
                path.lineTo(startX + slope, endY)
            } else {
                path.lineTo(startX + slope / 2, endY / 3f)
                path.lineTo(startX - slope / 2f, endY * 2 / 3f)
                path.lineTo(startX - slope, endY)
            }
            val pathMeasure = PathMeasure(path, false)
            // Progress, fade and reset follow the rain particle, but the length is measured along
            // the whole zigzag.
            var currentPro = currentDistance / pathMeasure.length
            //检测是否超出
            val isOutPutPath = currentPro >= 1

            if (isOutPutPath) {
                currentPro = 1F
            }
            paint.alpha = ((1 - currentPro) * startAlpha).toInt() //透明度渐变

            /*获取当前位置的坐标*/
            val pos = floatArrayOf(0f, 0f)
            pathMeasure.getPosTan(pathMeasure.length * currentPro, pos, null)
            val icon =
                if (isNormalSnow) {
                    BitmapFactory.decodeResource(context.resources, R.mipmap.icon_short_snow1)
                } else {
                    BitmapFactory.decodeResource(context.resources, R.mipmap.icon_short_snow2)
                }

            val iconWith = (DensityUtil.dip2px(context, 15f).toFloat() * sizeScale).toInt()
            val iconScale =
                Bitmap.createScaledBitmap(icon, iconWith, iconWith, true)
            // The rotation is applied about the bitmap's center, so the flake stays in the same
            // box it would fill at (pos[0], pos[1]) without rotation.
            drawRotateBitmap(
                canvas, paint, iconScale, (startDegree).toFloat(), pos[0], pos[1]
            )
            //到达路径终点后重置
            if (isOutPutPath) {
                initPosition()
                isStarted = false
            }
        }

        /**
         * 粒子开始移动
         *
         */
        override fun move() {
            if (isStarted)
                currentDistance += speed * (endY / 180f)
        }

        /**
         * 画雪花旋转
         *
         * @param canvas
         * @param paint
         * @param bitmap
         * @param rotation
         * @param posX
         * @param posY
         */
        fun drawRotateBitmap(
            canvas: Canvas?,
            paint: Paint,
            bitmap: Bitmap,
            rotation: Float,
            posX: Float,
            posY: Float
        ) {
            // The matrix applies its steps in this order: shift the center to the origin, rotate,
            // then shift to posX + offsetX and posY + offsetY. As a result, (posX, posY) stays the
            // unrotated top-left corner. offsetX and offsetY use integer division, so odd sizes
            // round down.
            val matrix = Matrix()
            val offsetX = bitmap.width / 2
            val offsetY = bitmap.height / 2
            //将图片的中心移动到画布的原点
            matrix.postTranslate((-offsetX).toFloat(), (-offsetY).toFloat())
            //绕着图片的中心旋转 rotation 度
            matrix.postRotate(rotation)
            //将图片的中心移动回 (posX,posY) 坐标
            matrix.postTranslate(
                (posX + offsetX),
                (posY + offsetY)
            )
            // Because the position is carried by the matrix, this call gives no separate left or
            // top coordinates.
            canvas?.drawBitmap(bitmap, matrix, paint)
        }
    }
}
