precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform int horizontal;
void main() {
    vec2 uv = texCoord;
    if (horizontal == 1) uv.x = fract(uv.x * 3.0); else uv.y = fract(uv.y * 3.0);
    gl_FragColor = texture2D(iChannel0, uv);
}
