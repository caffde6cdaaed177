package app.resources;

import com.valtavo.rocket.proxy.app.R;

/**
 * Order matters: styleable lookups read these by position, so cornerRadius is index 0 and
 * sweepAngle is index 1.
 */
public abstract class ResourceIds {
    // Attribute ids of a styleable set.
    public static final int[] ids = {
            R.attr.cornerRadius,
            R.attr.sweepAngle
    };
}
