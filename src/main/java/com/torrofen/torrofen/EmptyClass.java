/*
 * Declares a package-private class with no fields, methods or behavior.
 */
package com.torrofen.torrofen;

class EmptyClass
{
}
