precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
const vec3 LUMA = vec3(0.299, 0.587, 0.114);
void main() {
    gl_FragColor = vec4(vec3(dot(texture2D(iChannel0, texCoord).rgb, LUMA)), 1.0);
}
