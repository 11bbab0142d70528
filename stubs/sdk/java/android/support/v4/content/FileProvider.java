/*
 * Hand-on for the support library's FileProvider (android.support is not served by any registry): the
 * androidx FileProvider, whose static getUriForFile it inherits.
 */
package android.support.v4.content;

public class FileProvider extends androidx.core.content.FileProvider {
}
