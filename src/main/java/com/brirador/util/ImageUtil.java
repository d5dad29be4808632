/*
 * Resizes an image file to a given width and height and writes the result to a stream in the
 * format named by the file's suffix. thumbnailImage does all the work. The two wrappers fix one
 * dimension and let the other fall back to the source size, so the aspect ratio is not preserved.
 */
package com.brirador.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageUtil {
    private static Logger log = LoggerFactory.getLogger(ImageUtil.class);

    /**
     * 实现图像的缩放，未指定的宽或高取原图尺寸
     *
     * @Title: thumbnailImage
     * @param filePath
     *            图片
     * @param w
     *            宽
     * @param h
     *            高
     * @param output
     *            输出流
     * @throws IOException
     */
    public static void thumbnailImage(String filePath, Integer w, Integer h, OutputStream output) throws IOException {
        File _file = new File(filePath);
        // A missing file returns quietly without writing anything to output.
        if (!_file.exists()) {
            return;
        }
        String types = Arrays.toString(ImageIO.getReaderFormatNames()); // 获取支持的图片类型
        String suffix = null; // 获取图片后缀
        // The suffix is everything after the last dot, so photo.v2.PNG gives PNG; a name without a
        // dot leaves it null and is rejected.
        if (_file.getName().indexOf(".") > -1) {
            suffix = _file.getName().substring(_file.getName().lastIndexOf(".") + 1);
        } // 类型和图片后缀全部小写，然后判断后缀是否合法
        // The check is a case-insensitive substring search in the bracketed, comma-joined list of
        // reader format names.
        if (suffix == null || types.toLowerCase().indexOf(suffix.toLowerCase()) < 0) {
            log.error("Sorry, the image suffix is illegal. the standard image suffix is {}." + types);
            return;
        }
        Image img = ImageIO.read(_file);
        // A null dimension keeps the source size, so only the given side is stretched.
        if (w == null) {
            w = img.getWidth(null);
        }
        if (h == null) {
            h = img.getHeight(null);
        }
        // TYPE_INT_RGB has no alpha channel, so drawImage fills transparent source pixels with
        // light gray instead.
        BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics g = bi.getGraphics();
        g.drawImage(img, 0, 0, w, h, Color.LIGHT_GRAY, null);
        g.dispose();
        // The file's own suffix is reused as the writer format name. The output stream is left
        // open for the caller to close.
        ImageIO.write(bi, suffix, output);
    }

    /**
     * 按指定宽度缩放图像，高度取原图高度
     *
     * @Title: thumbnailImageWith
     * @param imagePath
     *            图片
     * @param w
     *            宽
     * @param outputStream
     *            输出流
     * @throws IOException
     */
    public static void thumbnailImageWith(String imagePath, int w, OutputStream outputStream) throws IOException {
        thumbnailImage(imagePath, w, null, outputStream);
    }

    /**
     * 按指定高度缩放图像，宽度取原图宽度
     *
     * @Title: thumbnailImageHeight
     * @param imagePath
     *            图片
     * @param h
     *            高
     * @param outputStream
     *            输出流
     * @throws IOException
     */
    public static void thumbnailImageHeight(String imagePath, int h, OutputStream outputStream) throws IOException {
        thumbnailImage(imagePath, null, h, outputStream);
    }
}
