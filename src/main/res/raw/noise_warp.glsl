precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform float noiseIntensity;
uniform float iGlobalTime;
float rand(vec2 co) {
    return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453);
}
void main() {
    vec2 cell = floor(texCoord * 40.0 + iGlobalTime);
    vec2 n = vec2(rand(cell), rand(cell + 1.7)) - 0.5;
    gl_FragColor = texture2D(iChannel0, clamp(texCoord + n * noiseIntensity * 0.2, 0.0, 1.0));
}
