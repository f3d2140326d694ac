/*
 * Static helpers for elements and game code: a clamped approach function that animates one float
 * toward a target, a point-distance collision test, a builder that tiles a stretchable panel of
 * texture pieces into an element list, and delayed local notifications. Notifications keep one
 * pending Runnable per code in a static map, posted to a main-looper Handler, so a later call with
 * the same code cancels the earlier one.
 */
package AGEngineFunctions;

import AGArraysManager.AGArrayList;

import AGElement.AGDrawableElement;
import AGElement.AGElement_2;

import AGEngineManager.AG;

import AGEnumerations.AGMovementStyle;

import AGMathemathics.AG2DPoint;
import AGMathemathics.AG2DRectTexture;
import AGMathemathics.AG2DRectTexturesArray;
import AGMathemathics.AGColor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class AGEngineFunctions_2 {

    /** Snap distance of FastToSlow. */
    private static final float FAST_TO_SLOW_SNAP = 0.01f;

    /**
     * Moves current toward target and returns the new value, landing exactly on target.
     * Constant: by step. FastToSlow: by the fraction step (at most 1) of the remaining distance,
     * snapping once within 0.01.
     */
    public static float aproximaValores(float current, float target, double step, AGMovementStyle style) {
        if (current == target) return target;
        float diff = target - current;
        if (style == AGMovementStyle.FastToSlow) {
            // The fraction is clamped to 0..1: from 0 toward 10 with step 0.5 the calls give 5,
            // 7.5, 8.75 and so on until within 0.01, when target is returned.
            double f = Math.min(Math.max(step, 0), 1);
            float next = (float) (current + diff * f);
            if (Math.abs(target - next) <= FAST_TO_SLOW_SNAP) return target;
            return next;
        }
        // From 0 toward 1 with step 0.3 this gives 0.3, 0.6, 0.9, then 1, because the last gap of
        // 0.1 is within one step.
        if (Math.abs(diff) <= step) return target;
        return (float) (diff > 0 ? current + step : current - step);
    }

    /** True when a and b are closer than distance. */
    public static boolean circlesCollide(AG2DPoint a, AG2DPoint b, float distance) {
        float dx = a.x - b.x, dy = a.y - b.y;
        // Squared distances avoid a square root; points exactly distance apart do not collide.
        return dx * dx + dy * dy < distance * distance;
    }

    /**
     * Builds a stretchable panel of width x height centred at (centerX, centerY) and adds its pieces
     * to elements, tinted with color; zoom scales the corner pieces. 9 pieces: 3x3 grid listed
     * column by column (each column top to bottom). 6 pieces: the first two columns, the third is
     * the first mirrored (so 9 elements are added). 4 pieces: 2x2 grid, column by column.
     */
    public static void composeWithTexture(float centerX, float centerY, AG2DRectTexturesArray pieces, AGArrayList<AGElement_2> elements,
                                          float width, float height, AGColor color, float zoom) {
        if (pieces == null || pieces.textures == null || elements == null) return;
        AG2DRectTexture[] t = pieces.textures;
        // Only pieces present in both count and array are used; n picks the layout below.
        int n = Math.min(pieces.count, t.length);
        // top is the upper edge and rows are placed by subtracting from it, so y grows upward.
        float left = centerX - width * 0.5f, top = centerY + height * 0.5f;
        if (n >= 6) {
            AG2DRectTexture[][] cols = {{t[0], t[1], t[2]}, {t[3], t[4], t[5]}, n >= 9 ? new AG2DRectTexture[]{t[6], t[7], t[8]} : new AG2DRectTexture[]{t[0], t[1], t[2]}};
            // The right width comes from the third column's top piece, which is t[0] when
            // mirroring; both heights come from the left column.
            float lw = pieceWidth(cols[0][0], zoom), rw = pieceWidth(cols[2][0], zoom);
            float th = pieceHeight(cols[0][0], zoom), bh = pieceHeight(cols[0][2], zoom);
            // Middles take the rest, never below 0. A 100 x 60 panel at (0,0) with 10 x 10 corners
            // gives columns at x -45, 0, 45 of widths 10, 80, 10 and rows at y 25, 0, -25.
            float mw = Math.max(0, width - lw - rw), mh = Math.max(0, height - th - bh);
            float[] colW = {lw, mw, rw};
            float[] colX = {left + lw * 0.5f, left + lw + mw * 0.5f, left + width - rw * 0.5f};
            float[] rowH = {th, mh, bh};
            float[] rowY = {top - th * 0.5f, top - th - mh * 0.5f, top - height + bh * 0.5f};
            for (int c = 0; c < 3; c++) {
                for (int r = 0; r < 3; r++) {
                    AGDrawableElement piece = piece(cols[c][r], colX[c], rowY[r], colW[c], rowH[r], color, zoom);
                    // True only for the mirrored third column of a 6-to-8 piece set.
                    piece.invertedH = (c == 2 && n < 9);
                    elements.add(piece);
                }
            }
        } else if (n >= 4) {
            float w = width * 0.5f, h = height * 0.5f;
            for (int c = 0; c < 2; c++) {
                for (int r = 0; r < 2; r++) {
                    // Index c*2+r walks the textures column by column; each piece covers a quarter
                    // of the panel.
                    elements.add(piece(t[c * 2 + r], left + w * (c + 0.5f), top - h * (r + 0.5f), w, h, color, zoom));
                }
            }
        } else if (n >= 1) {
            // One to three pieces: the first texture stretched over the whole panel.
            elements.add(piece(t[0], centerX, centerY, width, height, color, zoom));
        }
    }

    private static float pieceWidth(AG2DRectTexture t, float zoom) {
        // A missing piece counts as size 0, so the middle section widens to fill its space.
        return t == null ? 0 : t.original.size.width * zoom;
    }

    private static float pieceHeight(AG2DRectTexture t, float zoom) {
        return t == null ? 0 : t.original.size.height * zoom;
    }

    private static AGDrawableElement piece(AG2DRectTexture t, float x, float y, float w, float h, AGColor color, float zoom) {
        // zoom becomes the ratio, then the size is set directly, replacing whatever size the
        // constructor gave.
        AGDrawableElement e = new AGDrawableElement(t, AG2DPoint.AG2DPointMake(x, y), zoom);
        e.shape.size.width = w;
        e.shape.size.height = h;
        // Without a colour the piece keeps the one its constructor gave.
        if (color != null) e.setColorAndObjective(color);
        return e;
    }

    /**
     * Pending show Runnables by notification code; each removes itself when it runs.
     */
    private static final HashMap<Integer, Runnable> pendingNotifications = new HashMap<>();
    private static Handler notificationHandler;

    /** Shows a local notification after delayHours; a later call with the same code replaces it. */
    public static void addGeneralNotification(float delayHours, final String title, final String text, final int code) {
        if (AG.context == null) return;
        final Context context = AG.context.getApplicationContext() != null ? AG.context.getApplicationContext() : AG.context;
        // Bound to the main looper, so every notification is built and shown on the main thread.
        if (notificationHandler == null) notificationHandler = new Handler(Looper.getMainLooper());
        Runnable old = pendingNotifications.remove(code);
        // Cancels the earlier delayed show for this code so only the newest call fires.
        if (old != null) notificationHandler.removeCallbacks(old);
        Runnable show = new Runnable() {
            @Override
            public void run() {
                pendingNotifications.remove(code);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager == null) return;
                Notification.Builder builder;
                if (Build.VERSION.SDK_INT >= 26) {
                    // From API 26 a channel is required; creating the same channel id again is
                    // allowed.
                    manager.createNotificationChannel(new NotificationChannel("general", "General", NotificationManager.IMPORTANCE_DEFAULT));
                    builder = new Notification.Builder(context, "general");
                } else {
                    builder = new Notification.Builder(context);
                }
                builder.setContentTitle(title).setContentText(text).setSmallIcon(android.R.drawable.ic_dialog_info).setAutoCancel(true);
                // The code doubles as the notification id, so a newer notification with the same
                // code replaces the shown one.
                manager.notify(code, builder.build());
            }
        };
        pendingNotifications.put(code, show);
        // Hours to milliseconds: 0.5 gives 1,800,000 ms, and a negative delay shows at once; the
        // post lives only as long as this process.
        notificationHandler.postDelayed(show, Math.max(0L, (long) (delayHours * 3600000.0)));
    }
}
