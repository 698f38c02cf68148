precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
const vec3 LUMA = vec3(0.299, 0.587, 0.114);
void main() {
    float g = dot(texture2D(iChannel0, texCoord).rgb, LUMA);
    gl_FragColor = vec4(mix(vec3(0.1, 0.3, 0.9), vec3(1.0, 0.6, 0.1), g), 1.0);
}
