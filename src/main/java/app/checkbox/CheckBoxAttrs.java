package app.checkbox;

/**
 * A TypedArray built from this array is indexed by position, so reordering shifts every index.
 */
public final class CheckBoxAttrs {
	// Attribute resource ids of the checkbox's styleable
	public static final int[] attributeIds = new int[]{
            2130968678,
            2130968794,
            2130968795,
            2130968796,
            2130968797,
            2130968898,
            2130969375,
            2130969542
    };
}
