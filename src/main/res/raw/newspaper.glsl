precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform vec3 iResolution;
uniform int grayscale;
const vec3 LUMA = vec3(0.299, 0.587, 0.114);
void main() {
    vec3 c = texture2D(iChannel0, texCoord).rgb;
    float g = dot(c, LUMA);
    vec2 px = texCoord * iResolution.xy * 0.25;
    float dots = sin(px.x) * sin(px.y) * 0.5 + 0.5;
    float v = step(dots, g);
    gl_FragColor = grayscale == 1 ? vec4(vec3(v), 1.0) : vec4(c * v, 1.0);
}
