/*
 * Passed to buildInfo to choose between icons from the local cache and icons fetched online.
 */
package talroVel.module.promote;

/**
 * Where the icons of a list come from.
 */
public enum ImageSrcType {
	local, onLine
}
