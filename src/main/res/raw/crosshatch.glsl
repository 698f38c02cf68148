precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform vec3 iResolution;
const vec3 LUMA = vec3(0.299, 0.587, 0.114);
void main() {
    float g = dot(texture2D(iChannel0, texCoord).rgb, LUMA);
    vec2 px = texCoord * iResolution.xy;
    float v = 1.0;
    if (g < 0.8 && mod(px.x + px.y, 10.0) < 1.0) v = 0.0;
    if (g < 0.6 && mod(px.x - px.y, 10.0) < 1.0) v = 0.0;
    if (g < 0.4 && mod(px.x + px.y - 5.0, 10.0) < 1.0) v = 0.0;
    if (g < 0.2 && mod(px.x - px.y - 5.0, 10.0) < 1.0) v = 0.0;
    gl_FragColor = vec4(vec3(v), 1.0);
}
