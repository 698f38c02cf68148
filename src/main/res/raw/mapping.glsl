precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
const vec3 LUMA = vec3(0.299, 0.587, 0.114);
void main() {
    float g = dot(texture2D(iChannel0, texCoord).rgb, LUMA);
    gl_FragColor = vec4(clamp(vec3(g * 3.0, g * 3.0 - 1.0, g * 3.0 - 2.0), 0.0, 1.0), 1.0);
}
