// Stand-in for the engine's base class of an application; it holds nothing that the wallpaper calls.
package g1;

public class i_2 {
}
