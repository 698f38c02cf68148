precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform int inverted;
uniform float brightness;
const vec3 LUMA = vec3(0.299, 0.587, 0.114);
void main() {
    float g = dot(texture2D(iChannel0, texCoord).rgb, LUMA);
    if (inverted == 1) g = 1.0 - g;
    gl_FragColor = vec4(vec3(g * brightness) * vec3(0.8, 0.9, 1.0), 1.0);
}
