/*
 * Stand-in for the neumorphism library's card, which no registry here serves: a plain FrameLayout,
 * without the raised shadow.
 */
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NeumorphCardView extends FrameLayout {
    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
