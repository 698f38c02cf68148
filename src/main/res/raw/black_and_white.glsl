precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform int inverted;
const vec3 LUMA = vec3(0.299, 0.587, 0.114);
void main() {
    float v = step(0.5, dot(texture2D(iChannel0, texCoord).rgb, LUMA));
    if (inverted == 1) v = 1.0 - v;
    gl_FragColor = vec4(vec3(v), 1.0);
}
