/*
 * Encodes a string into a QR bit matrix with ZXing, then paints that matrix pixel by pixel into a
 * bitmap that the given ImageView shows.
 */
package com.norlelin.shop.android.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes.
 */
public class CreateCodeUtils {

    /** Draws content as a width × height QR code into target; nothing is drawn for empty content. */
    public static void createQRImage(String content, int width, int height, ImageView target) {
        // Returning here keeps a zero or negative size away from the encoder and the pixel array,
        // and the view keeps whatever image it had.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets text such as Chinese be encoded, and a margin of 1 narrows the blank
            // border around the code to one module.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major layout: pixel (x, y) sits at y * width + x, so x = 3, y = 2 in a 100-wide
            // image is index 203, matching the stride that setPixels is given.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            target.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // An encoding failure is only logged, and the view is left unchanged.
            LogUtil.i("QR code failed: " + e.getMessage());
        }
    }
}
