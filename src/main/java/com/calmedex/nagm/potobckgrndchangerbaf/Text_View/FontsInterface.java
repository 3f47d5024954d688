/*
 * Callback contract implemented by the host activity, which the text fragments cast their context
 * to.
 */
package com.calmedex.nagm.potobckgrndchangerbaf.Text_View;

import android.graphics.Shader;
import android.graphics.Typeface;

public interface FontsInterface {

    void setTypeface(Typeface typeface);

    void setColorcode(int seleted_color_position);

    void setShader(Shader shader);
}
