/*
 * Names seven text animation styles stored on Layer.Element by its animated constructors.
 */
package com.quanerix.sagastorymaker.model;

enum Animation { EVAPORATE, SCALE, FADE, FALL, LINE, RAINBOW, TYPER
}
