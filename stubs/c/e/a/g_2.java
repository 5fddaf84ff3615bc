// Stands in for PowerSpinner's OnSpinnerItemSelectedListener (obfuscated c.e.a.g_2).
package c.e.a;

public interface g_2 {
    void a(int oldIndex, Object oldItem, int newIndex, Object newItem);
}
