// Stand-in for the neumorphism library's frame layout (com.borutsky.neumorphism), which no registry
// here serves: a plain FrameLayout.
package com.borutsky.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphicFLTop extends FrameLayout {
    public NeumorphicFLTop(Context context) {
        super(context);
    }

    public NeumorphicFLTop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
