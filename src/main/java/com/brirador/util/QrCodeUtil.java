/*
 * Builds a ZIP of JPEG images and streams it as a download through the servlet response, one entry
 * per QrCode. Each image is 900 by 450 pixels on a white background, with the QR code for the
 * item's URL drawn as a 450-pixel square on the left. pressTextRight then draws the item's text
 * lines at the positions each font entry gives. The download headers are set before the response
 * output stream is opened, because headers cannot change once the body is being written.
 */
package com.brirador.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.brirador.dto.common.QrCode;
import com.brirador.dto.common.QrCodeFont;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;

public class QrCodeUtil {
	
	public static void downloadQrCodeZip(HttpServletResponse response, String zipName, List<QrCode> qrCodeList){
		// The image is twice as wide as it is high, so the left half holds the QR code and the
		// right half holds the text.
		int width = 900; // 图片宽度像素
		int height = 450; // 图片高度像素，二维码边长
		try{
			// URLEncoder uses form encoding, so a space in zipName becomes '+' rather than %20.
			String fileName = URLEncoder.encode(zipName + ".zip", "UTF-8");//filename为自定义的导出文件名
			/***
			 * 文件名同时放到自定义响应头downloadFileName中，
			 * 并通过Access-Control-Expose-Headers暴露给前端读取
			 */
			response.setHeader("Content-Type", "application/octet-stream");
			response.setHeader("downloadFileName", fileName);
			response.setHeader("Access-Control-Expose-Headers", "downloadFileName, Content-Disposition");

			// The filename* form with a UTF-8 prefix carries a percent-encoded, non-ASCII name,
			// for example a Chinese zip name.
			response.setHeader("Content-Disposition", "attachment;filename*=UTF-8''"+fileName);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Closing the zip stream at the end of the try block also closes the response output
		// stream.
		try(ZipOutputStream zos = new ZipOutputStream(response.getOutputStream()))
		{
			QRCodeWriter writer = new QRCodeWriter();
			// An empty list still produces a valid zip that has no entries.
			for (QrCode qrCode : qrCodeList) {
				ZipEntry ze = new ZipEntry(qrCode.getQrCodeName());
				// 0644 is octal, which gives the owner read and write and everyone else read only.
				ze.setUnixMode(0644);
				zos.putNextEntry(ze);
				zos.setEncoding("UTF-8");

				Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
				hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 二维码编码
				hints.put(EncodeHintType.MARGIN, 1); // 二维码周围空白大小
				hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L); // 二维码错误更正级别

				// The matrix is encoded at height by height, 450 by 450, so it fills the left
				// square; margin 1 leaves a one-module quiet zone.
				BitMatrix bitMatrix = writer.encode(qrCode.getQrCodeUrl(), BarcodeFormat.QR_CODE, height, height, hints);
				BufferedImage bimap = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);

				Graphics g1 = bimap.createGraphics();
				g1.setColor(Color.WHITE);
				g1.fillRect(0, 0, width, height);
				g1.dispose();
				bimap.flush();

				Graphics2D g2 = bimap.createGraphics();
				BufferedImage image = MatrixToImageWriter.toBufferedImage(bitMatrix);
				g2.drawImage(image, 0, 0, height, height, null);

				// The text is drawn onto the same bimap instance that is returned.
				bimap = pressTextRight(qrCode.getQrCodeFontList(), bimap);

				BufferedImage bufferedImage = new BufferedImage(width,height,BufferedImage.TYPE_INT_RGB);
				Graphics2D graphics = bufferedImage.createGraphics();
				graphics.drawImage(bimap,0,0,width,height,null);

				// next() throws NoSuchElementException if no JPEG writer is registered.
				Iterator<ImageWriter> it = ImageIO.getImageWritersByFormatName("jpg");

				ImageWriter writer1 = it.next();

				ImageWriteParam iwp = writer1.getDefaultWriteParam();

				iwp.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);

				// A quality of 1.0 asks for the least lossy JPEG compression.
				iwp.setCompressionQuality((float) 1.0);

				// Each image gets its own ImageOutputStream over the zip stream. The writer is
				// disposed after use and the stream is closed, which flushes it into the entry.
				ImageOutputStream ios = ImageIO.createImageOutputStream(zos);

				writer1.setOutput(ios);

				IIOImage iioImage = new IIOImage(bufferedImage, null, null);

				writer1.write(null, iioImage, iwp);

				writer1.dispose();

				ios.close();
			}
			/*把压缩流中的文件用response提供的输出流输出*/
			zos.flush();
			zos.closeEntry();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Wraps each text into lines of at most 18 characters. Each line is drawn 8 pixels right of
	 * startX, and each new line sits 28 pixels lower. For example, a 40-character text draws
	 * characters 0-17 at startY, 18-35 at startY+28 and 36-39 at startY+56. A textType of 1 adds
	 * 10 to the font size on the caller's QrCodeFont object itself.
	 */
	private static BufferedImage pressTextRight(List<QrCodeFont> textFontList, BufferedImage srcImage) {
		//楼层和房间名称每行显示字符数
		int limitLength = 18;
		//楼层房间均多出左边边距
		int paddingLength = 8;
		//获取原始图片的宽度和高度
		int srcImageW = srcImage.getWidth();
		int srcImageH = srcImage.getHeight();
		//开始绘制图片
		//创建画笔
		Graphics graphics = srcImage.createGraphics();
		graphics.drawImage(srcImage,0,0,srcImageW,srcImageH,null);

		QrCodeFont textFont;
		for (QrCodeFont qrCodeFont : textFontList) {
			textFont = qrCodeFont;
			graphics.setColor(textFont.getColor());
			if (textFont.getTextType() == 1) {
				// This changes the list element that the caller passed in, not a copy.
				textFont.setFontSize(textFont.getFontSize() + 10);
			}
			graphics.setFont(new Font("SIMSUN", Font.BOLD, textFont.getFontSize()));
			String text = textFont.getText();
			String overText = null;
			int offsetY = 0;
			do {
				if (text.length() <= limitLength) {
					graphics.drawString(text, textFont.getStartX() + paddingLength, textFont.getStartY() + offsetY);
					overText = null;
				} else {
					graphics.drawString(text.substring(0, limitLength), textFont.getStartX() + paddingLength, textFont.getStartY() + offsetY);
					overText = text.substring(limitLength);
					text = overText;
				}
				offsetY += 28;
			} while (overText != null);
		}
		//释放资源
		graphics.dispose();
		srcImage.flush();
		return srcImage;
	}
}
