package talroVel.opengl;

/**
 * A game's image table. The loader also reads its public static String[] __textures__, the
 * image paths to load up front.
 */
public abstract class TextureRegistry implements ImageSource {
}
