/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.seldavan.mp.pay;

class Placeholder {
}
