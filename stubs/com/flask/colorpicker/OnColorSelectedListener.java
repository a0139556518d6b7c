// Part of the small replacement for the colour picker library, which no registry here serves:
// told each colour that is touched on the wheel.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
