/*
 * Base class for the transaction list's view holders, plus a static helper that colors a
 * LinearLayout background from a color string, recoloring an existing ShapeDrawable or installing
 * a new rounded one.
 */
package app.home.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.utils.HelperUtils;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder
{

    public BaseViewHolder(View itemView)
    {
        super(itemView);
    }

    /**
     * If str_color is null or unparsable, the exception is caught and logged and the background
     * stays as it was, because the new drawable is set only after its color parses.
     */
    public static void setRoundedBackgroundColor(LinearLayout vw, String str_color) {
        try {
            Drawable background = vw.getBackground();
            boolean isShapeDrawable = background instanceof ShapeDrawable;
            // After the first call the background is the ShapeDrawable installed below, so later
            // calls on a recycled row only change its paint color.
            if (isShapeDrawable) {
                ((ShapeDrawable) background).getPaint().setColor(Color.parseColor(str_color));
            } else {
                // corner radius dimension resource
                float radius = DorvaVoApplication.appContext.getResources().getDimension(0x7f0700d2);
                // The eight values are an x and y radius for each of the four corners; the null
                // inset and inner radii give a solid filled shape.
                float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
                RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
                ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
                shapeDrawable.getPaint().setColor(Color.parseColor(str_color));
                vw.setBackground(shapeDrawable);
            }
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
    }

}
