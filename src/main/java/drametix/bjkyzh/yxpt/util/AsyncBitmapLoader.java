package drametix.bjkyzh.yxpt.util;

/**
 * Kept because PictrueFragment creates one; nothing calls it.
 */
public class AsyncBitmapLoader {
}
