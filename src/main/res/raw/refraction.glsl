precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform sampler2D iChannel1;
uniform float buzzValue;
uniform float iGlobalTime;
void main() {
    vec2 n = texture2D(iChannel1, texCoord + vec2(0.0, iGlobalTime * 0.1)).rg - 0.5;
    gl_FragColor = texture2D(iChannel0, clamp(texCoord + n * buzzValue * 2.0, 0.0, 1.0));
}
