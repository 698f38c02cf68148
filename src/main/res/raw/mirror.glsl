precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform float mirrorLine;
void main() {
    vec2 uv = texCoord;
    if (uv.x > mirrorLine) uv.x = 2.0 * mirrorLine - uv.x;
    gl_FragColor = texture2D(iChannel0, clamp(uv, 0.0, 1.0));
}
