// Stand-in for the process engine.
package org.telnevio.engine.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class Xml {

    private Xml() {
    }

    private static DocumentBuilderFactory factory() throws ParserConfigurationException {
        final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory;
    }

    public static Element parse(final byte[] content) throws SAXException {
        if (content == null) {
            throw new SAXException("No content");
        }
        try {
            final DocumentBuilder builder = factory().newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            return builder.parse(new ByteArrayInputStream(content)).getDocumentElement();
        } catch (final IOException | ParserConfigurationException e) {
            throw new SAXException(e);
        }
    }

    public static Element create(final String rootName) {
        try {
            final Document document = factory().newDocumentBuilder().newDocument();
            return (Element) document.appendChild(document.createElement(rootName));
        } catch (final ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Element add(final Element parent, final String name, final Object... attributes) {
        final Element element = (Element) parent.appendChild(parent.getOwnerDocument().createElement(name));
        for (int i = 0; i < attributes.length; i += 2) {
            if (attributes[i + 1] != null) {
                element.setAttribute((String) attributes[i], String.valueOf(attributes[i + 1]));
            }
        }
        return element;
    }

    public static String attribute(final Element element, final String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    public static List<Element> children(final Element parent, final String name) {
        final List<Element> children = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(node.getNodeName())) {
                children.add((Element) node);
            }
        }
        return children;
    }

    public static byte[] bytes(final Element root) {
        try {
            final Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(root.getOwnerDocument()), new StreamResult(out));
            return out.toByteArray();
        } catch (final TransformerException e) {
            throw new IllegalStateException(e);
        }
    }
}
