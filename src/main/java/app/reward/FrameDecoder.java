package app.reward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.penfeizhou.animation.io.Reader;

/**
 * 帧解码器基类
 *
 * @param <R> Reader类型，用于读取图像数据
 * @param <W> FrameBuffer类型
 */
public abstract class FrameDecoder<R extends Reader, W extends FrameBuffer> {
    /**
     * 数据读取器
     */
    public final R reader;
    
    /**
     * The width, height, frame count, current frame and loop count start at zero and are never set
     * in this class.
     */
    public int width;
    
    public int height;
    
    public int frameCount;
    
    public int currentFrame;
    
    public int loopCount;

    /**
     * 构造函数
     * 
     * @param reader 数据读取器
     */
    public FrameDecoder(R reader) {
        // The reader is final, so a decoder stays bound to one data source for its whole life.
        this.reader = reader;
    }

    /**
     * 渲染指定帧
     * 
     * @param canvas 画布
     * @param paint 画笔
     * @return 位图
     */
    public abstract Bitmap renderFrame(
            Canvas canvas,
            Paint paint,
            int index,
            final Bitmap lastFrameBuffer,
            final W frameBuffer
    );
}
