// Stands in for androidx Fragment (under the short name b.l.b.m); only an uncalled helper names it.
package b.l.b;

public class m {
}
