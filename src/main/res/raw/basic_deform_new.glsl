precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform float strength;
uniform float iGlobalTime;
void main() {
    vec2 p = texCoord - 0.5;
    float r = length(p);
    vec2 uv = 0.5 + p * (1.0 + 0.1 * strength * sin(6.0 * r - iGlobalTime));
    gl_FragColor = texture2D(iChannel0, clamp(uv, 0.0, 1.0));
}
