/*
 * Empty abstract base class with no fields, methods or constructors.
 */
package com.auth0.guardian.ui;

public abstract class BaseUiComponent {
}
