// Stand-in for the engine's texture data: what a texture is made from.
package k1;

public interface k_2 {
}
