precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform vec3 iResolution;
uniform int inverted;
const vec3 LUMA = vec3(0.299, 0.587, 0.114);
void main() {
    vec2 d = 1.0 / iResolution.xy;
    float l = dot(texture2D(iChannel0, texCoord - vec2(d.x, 0.0)).rgb, LUMA);
    float r = dot(texture2D(iChannel0, texCoord + vec2(d.x, 0.0)).rgb, LUMA);
    float t = dot(texture2D(iChannel0, texCoord - vec2(0.0, d.y)).rgb, LUMA);
    float b = dot(texture2D(iChannel0, texCoord + vec2(0.0, d.y)).rgb, LUMA);
    float e = clamp(length(vec2(r - l, b - t)) * 4.0, 0.0, 1.0);
    if (inverted == 1) e = 1.0 - e;
    gl_FragColor = vec4(vec3(e), 1.0);
}
