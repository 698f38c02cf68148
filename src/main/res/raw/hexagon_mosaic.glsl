precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform float blockSize;
void main() {
    vec2 s = vec2(1.0, 1.7320508) * blockSize;
    vec2 a = mod(texCoord, s) - s * 0.5;
    vec2 b = mod(texCoord - s * 0.5, s) - s * 0.5;
    vec2 g = dot(a, a) < dot(b, b) ? texCoord - a : texCoord - b;
    gl_FragColor = texture2D(iChannel0, clamp(g, 0.0, 1.0));
}
