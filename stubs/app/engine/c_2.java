// Stand-in for the image loader's Glide singleton (obfuscated name, relocated into app.engine).
package app.engine;

public class c_2 {
}
