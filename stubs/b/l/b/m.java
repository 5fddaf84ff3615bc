// Stands in for androidx Fragment (obfuscated b.l.b.m); only an uncalled helper names it.
package b.l.b;

public class m {
}
